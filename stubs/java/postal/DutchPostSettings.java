// Stand-in for the Code Corp decoder SDK's postal.DutchPostSettings (not served): see com.codecorp.SymbologySettings.
package postal;

public class DutchPostSettings extends com.codecorp.SymbologySettings {
    public DutchPostSettings() { super("DutchPost", 158, false); }
}
