package beldetia.naming.n2s;

/**
 * Options of the name to structure conversion. OPSIN has no switches for these, so the
 * conversion does not read them.
 */
public class Options {
    public enum OnOffDefault {
        On,
        Off,
        Default
    }

    public OnOffDefault convertElements;
    public boolean casNames;
    public boolean casNumbers;
    public boolean ECNumbers;
    public boolean convertExplicitIons;

    /** The arguments are accepted in the form callers give them and are not read */
    public Options(Object arg0, boolean arg1, boolean arg2, int arg3, boolean arg4, boolean arg5) {
    }
}
