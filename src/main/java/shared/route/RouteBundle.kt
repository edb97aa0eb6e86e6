package shared.route

// The parameters of one reported event.
typealias RouteBundle = HashMap<String, String?>
