package app.claim

/* The names the Kotlin screens give to listener and callback classes that exist in Java. */

typealias PlaceMarkerCallback = AddressMarkerCallback

typealias LocationRefreshAction = RecenterMapCallback

typealias MapModeCallback = ParkingMapModeCallback

typealias PhotoClickListener = ActionClickListener

typealias FieldClickListener = ViewClickListener

typealias ViewActionListener = DispatchingClickListener

/** The map-ready callback that sets up the help screen's map. */
val HelpMapInitializer: HelpMapReadyCallback
    get() = HelpMapReadyCallback.INSTANCE
