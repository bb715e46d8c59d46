package app.calc.ui;

import android.content.Context;

import b.l.d.q;
import b.l.d.u;

import com.obdaria.electronnic.R;

/**
 * @noinspection ALL
 */
public class TabsAdapter extends u {
    /**
     * Kept for later resource lookups. The constructor only stores it and passes nothing else on.
     */
    public final Context context;
    /**
     * Tab title string resources, in tab order. Index 0 is the first tab's title.
     */
    public final static int[] tabTitleIds = new int[]{
            R.string.tab_text_2,
            R.string.tab_text_3,
    };

    public TabsAdapter(Context context, q fm) {
        super(fm);
        this.context = context;
    }

}
