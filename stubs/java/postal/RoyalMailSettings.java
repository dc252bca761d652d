// Stand-in for the Code Corp decoder SDK's postal.RoyalMailSettings (not served): see com.codecorp.SymbologySettings.
package postal;

public class RoyalMailSettings extends com.codecorp.SymbologySettings {
    public RoyalMailSettings() { super("RoyalMail", 160, false); }
}
