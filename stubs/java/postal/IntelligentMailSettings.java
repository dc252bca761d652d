// Stand-in for the Code Corp decoder SDK's postal.IntelligentMailSettings (not served): see com.codecorp.SymbologySettings.
package postal;

public class IntelligentMailSettings extends com.codecorp.SymbologySettings {
    public IntelligentMailSettings() { super("USPSIntelligentMail", 155, false); }
}
