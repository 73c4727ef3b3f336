package h2;

/** The UI settings calls (see d_2) under the name SessionInitializer uses. */
public interface IUiSettingsDelegate extends d_2 {
}
