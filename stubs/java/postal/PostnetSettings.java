// Stand-in for the Code Corp decoder SDK's postal.PostnetSettings (not served): see com.codecorp.SymbologySettings.
package postal;

public class PostnetSettings extends com.codecorp.SymbologySettings {
    public PostnetSettings() { super("USPSPostnet", 153, false); }
}
