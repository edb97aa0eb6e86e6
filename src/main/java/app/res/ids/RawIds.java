package app.res.ids;

/**
 * RawIds 资源 ID
 * <p>
 * R.raw
 */
public final class RawIds {
    /**
     * Assigned in the static block, so callers read it at run time.
     */
    public static final int d_record;

    static {
        d_record = 2131623937;
    }
}
