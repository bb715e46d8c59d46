package app.ads.webview;

// Ordinal lookup tables for switch statements over these enums.
public final class EnumSwitchMaps {
    public static final int[] HASH_TYPE_SWITCH = new int[HashType.values().length];
    public static final int[] CURVE_TYPE_SWITCH;
    public static final int[] POINT_FORMAT_SWITCH;

    static {
        try {
            HASH_TYPE_SWITCH[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HASH_TYPE_SWITCH[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HASH_TYPE_SWITCH[2] = 3;
        } catch (NoSuchFieldError e) {}
        CURVE_TYPE_SWITCH = new int[CurveType.values().length];
        try {
            CURVE_TYPE_SWITCH[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CURVE_TYPE_SWITCH[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CURVE_TYPE_SWITCH[3] = 3;
        } catch (NoSuchFieldError e) {}
        POINT_FORMAT_SWITCH = new int[PointFormat.values().length];
        try {
            POINT_FORMAT_SWITCH[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            POINT_FORMAT_SWITCH[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            POINT_FORMAT_SWITCH[4] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
