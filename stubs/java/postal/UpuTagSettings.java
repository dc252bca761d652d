// Stand-in for the Code Corp decoder SDK's postal.UpuTagSettings (not served): see com.codecorp.SymbologySettings.
package postal;

public class UpuTagSettings extends com.codecorp.SymbologySettings {
    public UpuTagSettings() { super("UPU", 156, false); }
}
