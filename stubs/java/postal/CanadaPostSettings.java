// Stand-in for the Code Corp decoder SDK's postal.CanadaPostSettings (not served): see com.codecorp.SymbologySettings.
package postal;

public class CanadaPostSettings extends com.codecorp.SymbologySettings {
    public CanadaPostSettings() { super("CanadaPost", 164, false); }
}
