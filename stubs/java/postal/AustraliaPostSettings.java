// Stand-in for the Code Corp decoder SDK's postal.AustraliaPostSettings (not served): see com.codecorp.SymbologySettings.
package postal;

public class AustraliaPostSettings extends com.codecorp.SymbologySettings {
    public AustraliaPostSettings() { super("AustraliaPost", 157, false); }
}
