/*
 * Shows a grid of electronics calculators and opens the matching calculator activity when a cell
 * is tapped. Four parallel arrays (titles, icon resource ids, descriptions and routing codes) are
 * zipped by index into maps, which a SimpleAdapter binds to each cell's views. On a tap, the click
 * listener reads the routing code back out of the tapped cell and compares it against a fixed
 * chain of code strings, each of which starts one activity. The grid and the button are looked up
 * only in onViewCreated, so both fields stay null until the fragment's view exists.
 */
package app.calc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.TextViewUtil;

import com.obdaria.electronnic.R;
import com.obdaria.electronnic.calc_555_timer;
import com.obdaria.electronnic.calc_analog_to_digital_activity;
import com.obdaria.electronnic.calc_antenna_density_activity;
import com.obdaria.electronnic.calc_antenna_length_activity;
import com.obdaria.electronnic.calc_battery_life_activity;
import com.obdaria.electronnic.calc_ceramic_cap_code_activity;
import com.obdaria.electronnic.calc_delta_to_star_activity;
import com.obdaria.electronnic.calc_film_capacitor_to_code_activity;
import com.obdaria.electronnic.calc_inductor_color_to_code_activity;
import com.obdaria.electronnic.calc_inductor_design_tool_activity;
import com.obdaria.electronnic.calc_inverting_opamp_activity;
import com.obdaria.electronnic.calc_lc_filter;
import com.obdaria.electronnic.calc_led_resistor_activity;
import com.obdaria.electronnic.calc_ohm_law_activity;
import com.obdaria.electronnic.calc_parallel_capacitors_activity;
import com.obdaria.electronnic.calc_parallel_inductors_activity;
import com.obdaria.electronnic.calc_parallel_resistors_activity;
import com.obdaria.electronnic.calc_pcb_trace_width_activity;
import com.obdaria.electronnic.calc_rc_filter;
import com.obdaria.electronnic.calc_res_freq_activity;
import com.obdaria.electronnic.calc_resistor_color_to_code_activity;
import com.obdaria.electronnic.calc_resistor_voltage_divider;
import com.obdaria.electronnic.calc_rl_filter;
import com.obdaria.electronnic.calc_series_capacitors_activity;
import com.obdaria.electronnic.calc_series_inductors_activity;
import com.obdaria.electronnic.calc_series_resistors_activity;
import com.obdaria.electronnic.calc_smd_cap_code_activity;
import com.obdaria.electronnic.calc_smd_ceramic_cap_activity;
import com.obdaria.electronnic.calc_smd_resistor_code_activity;
import com.obdaria.electronnic.calc_star_to_delta_activity;
import com.obdaria.electronnic.calc_stepper_motor_activity;
import com.obdaria.electronnic.calc_wavelength_frequency_activity;
import com.obdaria.electronnic.calc_wheatstone_bridge_activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * @noinspection ALL
 */
public class CalcListFragment extends Fragment {
    /**
     * Assigned in onViewCreated, so this is null before the view is created and keeps pointing at
     * the old view after it is destroyed.
     */
    public Button toastButton;
    /**
     * The grid that shows the calculators. It is looked up by R.id.grdv, so the inflated layout
     * must contain a GridView with that id or the cast and the later calls fail.
     */
    public GridView calcGrid;
    /**
     * Bundle keys that onCreate reads from the fragment arguments. Callers that pass arguments
     * must use these exact strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The framework re-creates fragments by reflection after a configuration change or process
     * restart. Any input must therefore travel through setArguments rather than through extra
     * constructor parameters.
     */
    public CalcListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Passing false for attachToRoot lets the fragment manager attach the returned view itself.
     * The inflated fragment_library layout must supply the grdv and button ids that onViewCreated
     * looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_library, container, false);
    }

    /**
     * Runs after onCreateView has returned the inflated layout. It wires the test button, builds
     * the adapter data from the four arrays and installs the tap routing.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Inside this callback getView() returns the same view that was passed in, so the lookup
        // cannot see a null root here.
        calcGrid = (GridView) getView().findViewById(R.id.grdv);

        toastButton = (Button) getView().findViewById(R.id.button);
        // The listener captures the fragment, so the toast uses the fragment's context at click
        // time rather than the view's.
        toastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(CalcListFragment.this.getContext(), "dddd", Toast.LENGTH_SHORT).show();
            }
        });

        // Holds one map per calculator, in the same order as the arrays. The position of a map in
        // this list is the cell's position in the grid.
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

        // The bound of 33 must match the lengths of topics, icons, descriptions and codes. Adding
        // a calculator to only some arrays throws ArrayIndexOutOfBoundsException here, and a
        // longer set of arrays leaves its extra entries unshown.
        for (int i = 0; i < 33; i++) {
            // Each key used here must appear in the from array below, or SimpleAdapter never binds
            // that value to a view.
            Map<String, String> map = new HashMap<String, String>();
            map.put("listview_topic", topics[i]);
            // SimpleAdapter expects String values. When it binds a String to an ImageView, it
            // parses it back as an int drawable resource id, so the Integer is converted to its
            // decimal text here.
            map.put("listview_img", Integer.toString(icons[i]));
            map.put("listview_des", descriptions[i]);
            map.put("listview_code", codes[i]);
            list.add(map);
        }

        // The from and to arrays are matched by index. For example, from[3] "listview_code" fills
        // to[3] R.id.liste_code, which puts each calculator's routing code into its cell for the
        // click handler to read back.
        String[] from = {"listview_img", "listview_topic", "listview_des", "listview_code"};
        int[] to = {R.id.liste_img, R.id.liste_topic, R.id.liste_des, R.id.liste_code};
        // Inflates R.layout.listview_activity once per cell. That layout must contain all four
        // target ids, including liste_code, which the click handler depends on.
        final SimpleAdapter adapter = new SimpleAdapter(getContext(), list, R.layout.listview_activity, from, to);
        calcGrid.setAdapter(adapter);
        // Routing goes by the code text shown in the cell, not by position. The arrays can
        // therefore be reordered without touching this listener, as long as each code keeps its
        // branch.
        calcGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The view argument is the tapped cell's root. The code TextView is found inside
                // it, so the lookup sees the value the adapter bound for this position.
                TextView liste_code = view.findViewById(R.id.liste_code);
                // The branches are independent ifs, not else-ifs, so every comparison runs on each
                // tap. Because the 33 codes in the codes array are distinct and each appears in
                // exactly one branch, a tap starts at most one activity.
                if (TextViewUtil.textEquals(liste_code, "tmr555")) {
                    // The intent is built from the cell view's context, but startActivity is
                    // called on the fragment, so the launch goes through the hosting activity.
                    Intent calc_555 = new Intent(view.getContext(), calc_555_timer.class);
                    startActivity(calc_555);
                }

                // Example: the cell at position 1 has codes[1] "antpowden" bound to liste_code, so
                // only this branch matches and the antenna density activity opens.
                if (TextViewUtil.textEquals(liste_code, "antpowden")) {
                    Intent calc_antpowden = new Intent(view.getContext(), calc_antenna_density_activity.class);
                    startActivity(calc_antpowden);
                }
                if (TextViewUtil.textEquals(liste_code, "antlen")) {
                    Intent calc_antlen = new Intent(view.getContext(), calc_antenna_length_activity.class);
                    startActivity(calc_antlen);
                }
                if (TextViewUtil.textEquals(liste_code, "batlif")) {
                    Intent calc_batlif = new Intent(view.getContext(), calc_battery_life_activity.class);
                    startActivity(calc_batlif);
                }
                if (TextViewUtil.textEquals(liste_code, "cercap")) {
                    Intent calc_cercap = new Intent(view.getContext(), calc_ceramic_cap_code_activity.class);
                    startActivity(calc_cercap);
                }
                if (TextViewUtil.textEquals(liste_code, "ficap")) {
                    Intent calc_ficap = new Intent(view.getContext(), calc_film_capacitor_to_code_activity.class);
                    startActivity(calc_ficap);
                }
                if (TextViewUtil.textEquals(liste_code, "smdcecap")) {
                    Intent calc_smdcecap = new Intent(view.getContext(), calc_smd_ceramic_cap_activity.class);
                    startActivity(calc_smdcecap);
                }
                if (TextViewUtil.textEquals(liste_code, "smdcap")) {
                    Intent calc_smdcap = new Intent(view.getContext(), calc_smd_cap_code_activity.class);
                    startActivity(calc_smdcap);
                }
                if (TextViewUtil.textEquals(liste_code, "secap")) {
                    Intent calc_secap = new Intent(view.getContext(), calc_series_capacitors_activity.class);
                    startActivity(calc_secap);
                }
                if (TextViewUtil.textEquals(liste_code, "parcap")) {
                    Intent calc_parcap = new Intent(view.getContext(), calc_parallel_capacitors_activity.class);
                    startActivity(calc_parcap);
                }
                // Delta to star and star to delta are separate codes and separate activities, even
                // though their titles are mirror images.
                if (TextViewUtil.textEquals(liste_code, "detost")) {
                    Intent calc_detost = new Intent(view.getContext(), calc_delta_to_star_activity.class);
                    startActivity(calc_detost);
                }
                if (TextViewUtil.textEquals(liste_code, "sttode")) {
                    Intent calc_sttode = new Intent(view.getContext(), calc_star_to_delta_activity.class);
                    startActivity(calc_sttode);
                }
                if (TextViewUtil.textEquals(liste_code, "incoco")) {
                    Intent calc_incoco = new Intent(view.getContext(), calc_inductor_color_to_code_activity.class);
                    startActivity(calc_incoco);
                }
                if (TextViewUtil.textEquals(liste_code, "lcfi")) {
                    Intent calc_lcfi = new Intent(view.getContext(), calc_lc_filter.class);
                    startActivity(calc_lcfi);
                }
                if (TextViewUtil.textEquals(liste_code, "sein")) {
                    Intent calc_sein = new Intent(view.getContext(), calc_series_inductors_activity.class);
                    startActivity(calc_sein);
                }
                if (TextViewUtil.textEquals(liste_code, "pain")) {
                    Intent calc_pain = new Intent(view.getContext(), calc_parallel_inductors_activity.class);
                    startActivity(calc_pain);
                }
                // The routing code here is "rescocod", which matches codes[20]. A new calculator
                // needs a code string in the codes array that is identical to the one tested in
                // its branch.
                if (TextViewUtil.textEquals(liste_code, "rescocod")) {
                    Intent calc_resco = new Intent(view.getContext(), calc_resistor_color_to_code_activity.class);
                    startActivity(calc_resco);
                }
                if (TextViewUtil.textEquals(liste_code, "sere")) {
                    Intent calc_sere = new Intent(view.getContext(), calc_series_resistors_activity.class);
                    startActivity(calc_sere);
                }
                if (TextViewUtil.textEquals(liste_code, "pare")) {
                    Intent calc_pare = new Intent(view.getContext(), calc_parallel_resistors_activity.class);
                    startActivity(calc_pare);
                }
                if (TextViewUtil.textEquals(liste_code, "revodi")) {
                    Intent calc_revodi = new Intent(view.getContext(), calc_resistor_voltage_divider.class);
                    startActivity(calc_revodi);
                }
                if (TextViewUtil.textEquals(liste_code, "ledres")) {
                    Intent calc_ledres = new Intent(view.getContext(), calc_led_resistor_activity.class);
                    startActivity(calc_ledres);
                }
                if (TextViewUtil.textEquals(liste_code, "smdres")) {
                    Intent calc_smdres = new Intent(view.getContext(), calc_smd_resistor_code_activity.class);
                    startActivity(calc_smdres);
                }
                if (TextViewUtil.textEquals(liste_code, "resfreq")) {
                    Intent calc_resfreq = new Intent(view.getContext(), calc_res_freq_activity.class);
                    startActivity(calc_resfreq);
                }
                if (TextViewUtil.textEquals(liste_code, "stepmot")) {
                    Intent calc_stepmot = new Intent(view.getContext(), calc_stepper_motor_activity.class);
                    startActivity(calc_stepmot);
                }
                // The variable names drop the calc_ prefix used by most other branches, but the
                // launch works the same way.
                if (TextViewUtil.textEquals(liste_code, "wafreq")) {
                    Intent wa_freq = new Intent(view.getContext(), calc_wavelength_frequency_activity.class);
                    startActivity(wa_freq);
                }
                if (TextViewUtil.textEquals(liste_code, "whbridge")) {
                    Intent whbridge = new Intent(view.getContext(), calc_wheatstone_bridge_activity.class);
                    startActivity(whbridge);
                }
                if (TextViewUtil.textEquals(liste_code, "rcfi")) {
                    Intent calc_rcfi = new Intent(view.getContext(), calc_rc_filter.class);
                    startActivity(calc_rcfi);
                }
                // Example: position 16 shows topics[16] "LR Filter" with codes[16] "lrfi", so
                // tapping it lands here and starts calc_rl_filter.
                if (TextViewUtil.textEquals(liste_code, "lrfi")) {
                    Intent calc_lrfi = new Intent(view.getContext(), calc_rl_filter.class);
                    startActivity(calc_lrfi);
                }
                if (TextViewUtil.textEquals(liste_code, "ohla")) {
                    Intent calc_ohla = new Intent(view.getContext(), calc_ohm_law_activity.class);
                    startActivity(calc_ohla);
                }
                if (TextViewUtil.textEquals(liste_code, "pcbtrwi")) {
                    Intent calc_pcbtrwi = new Intent(view.getContext(), calc_pcb_trace_width_activity.class);
                    startActivity(calc_pcbtrwi);
                }
                if (TextViewUtil.textEquals(liste_code, "invopamp")) {
                    Intent calc_invopamp = new Intent(view.getContext(), calc_inverting_opamp_activity.class);
                    startActivity(calc_invopamp);
                }
                // The short code "adc" is compared as whole text, so it does not clash with longer
                // codes that contain the same letters.
                if (TextViewUtil.textEquals(liste_code, "adc")) {
                    Intent calc_adc = new Intent(view.getContext(), calc_analog_to_digital_activity.class);
                    startActivity(calc_adc);
                }
                // Last branch in the chain. A calculator added to the arrays without a matching
                // branch is shown in the grid, but tapping it starts nothing, since no other
                // action follows the chain.
                if (TextViewUtil.textEquals(liste_code, "indes")) {
                    Intent calc_indes = new Intent(view.getContext(), calc_inductor_design_tool_activity.class);
                    startActivity(calc_indes);
                }
            }
        });

    }

    /**
     * Display titles, in grid order. The length must stay at 33 to match the loop bound.
     */
    public String topics[] = {"555 Timer",
            "Antenna Power Density",
            "Antenna Length",
            "Battery Lifetime",
            "Ceramic Capacitor",
            "Film Capacitor",
            "SMD Ceramic Capacitor",
            "SMD Capacitor",
            "Series Capacitors",
            "Parallel Capacitors",
            "Delta to Star",
            "Star to Delta",
            "Inductor Color to Code",
            "Series Inductors",
            "Parallel Inductors",
            "LC Filter",
            "LR Filter",
            "RC Filter",
            "OHM Law",
            "PCB Trace Width",
            "Resistor Color to Code",
            "Series Resistors",
            "Parallel Resistors",
            "Resistor Voltage Divider",
            "Led Resistor",
            "SMD Resistor",
            "Resonance Frequency",
            "Stepper Motor",
            "Wavelength Frequency",
            "Wheatstone Bridge",
            "Inverting Op Amp",
            "Analog to Digital",
            "Inductor Design"};
    /**
     * Drawable resource ids, matched to topics by index. Each id is turned into a string when the
     * list is built.
     */
    public Integer icons[] = {R.drawable.icon_555,
            R.drawable.icon_antenna_density,
            R.drawable.icon_antenna_length,
            R.drawable.icon_battery_life,
            R.drawable.icon_ceramic_capacitor,
            R.drawable.icon_film_capacitor,
            R.drawable.icon_smd_ceramic,
            R.drawable.icon_smd_capacitor,
            R.drawable.icon_series_capacitors,
            R.drawable.icon_parallel_capacitors,
            R.drawable.icon_delta_to_star,
            R.drawable.icon_star_to_delta,
            R.drawable.icon_inductor_color_to_code,
            R.drawable.icon_series_inductors,
            R.drawable.icon_parallel_inductors,
            R.drawable.icon_lc_filter,
            R.drawable.icon_rl_filter,
            R.drawable.icon_rcfilter,
            R.drawable.icon_ohm_law,
            R.drawable.icon_pcb_trace_width,
            R.drawable.icon_resistor_color_to_code,
            R.drawable.icon_series_resistors,
            R.drawable.icon_parallel_resistors,
            R.drawable.icon_resistor_vdiv,
            R.drawable.icon_led_resistor,
            R.drawable.icon_smd_resistor,
            R.drawable.icon_resonance_frequency,
            R.drawable.icon_steppermotor,
            R.drawable.icon_analog_signal_values,
            R.drawable.icon_wheatstone,
            R.drawable.icon_inverting_opamp,
            R.drawable.icon_adc,
            R.drawable.icon_inductor_design};

    /**
     * Subtitle text for each cell, matched to topics by index. Several entries repeat word for
     * word, so the description cannot identify a calculator.
     */
    public String descriptions[] = {"Calculator for NE555 Timer.",
            "Calculate power density of an antenna.",
            "Find the length using the frequency.",
            "Remaining battery time.",
            "Calculate Ceramic Capacitor value.",
            "Calculate Film Capacitor value.",
            "Calculate SMD Ceramic capacitor value.",
            "Calculate SMD Capacitor value.",
            "Reduction of capacitors to single.",
            "Reduction of capacitors to single.",
            "Transformation from delta to star.",
            "Transformation from star to delta.",
            "Calculate value by colors.",
            "Reduction of inductors to single.",
            "Reduction of inductors to single.",
            "Calculation for LC Filter circuit.",
            "Calculation for RL Filter circuit.",
            "Calculation for RC Filter circuit.",
            "(P,V,I,R)s transformations to each other.",
            "Calculation by IPC-2221 formulas.",
            "Calculate value by colors.",
            "Reduction of resistors to single.",
            "Reduction of resistors to single.",
            "For circuits with two resistors.",
            "Calculate resistor values for LEDs.",
            "Calculate SMD Resistor value.",
            "Find Resonance Frequency for LC Circuit.",
            "Calculate its functions.",
            "Transformation each other by velocity.",
            "Find fourth resistor or find output voltage.",
            "Calculate voltage or gain.",
            "Digital value of an analog voltage.",
            "Inductance of an air core or solenoid coil."};

    /**
     * Routing keys, matched to topics by index. They are shown through liste_code and compared in
     * the click handler, so each one must be unique and must match its branch string exactly.
     */
    public String codes[] = {"tmr555",
            "antpowden",
            "antlen",
            "batlif",
            "cercap",
            "ficap",
            "smdcecap",
            "smdcap",
            "secap",
            "parcap",
            "detost",
            "sttode",
            "incoco",
            "sein",
            "pain",
            "lcfi",
            "lrfi",
            "rcfi",
            "ohla",
            "pcbtrwi",
            "rescocod",
            "sere",
            "pare",
            "revodi",
            "ledres",
            "smdres",
            "resfreq",
            "stepmot",
            "wafreq",
            "whbridge",
            "invopamp",
            "adc",
            "indes"};

}
