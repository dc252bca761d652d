// Stand-in for the Code Corp decoder SDK's postal.KoreaPostSettings (not served): see com.codecorp.SymbologySettings.
package postal;

public class KoreaPostSettings extends com.codecorp.SymbologySettings {
    public KoreaPostSettings() { super("KoreaPost", 161, false); }
}
