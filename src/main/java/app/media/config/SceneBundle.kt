package app.media.config

// The steps a scene runs, with the title shown above them and a second line (empty for none).
class SceneBundle(
    val title: String,
    val link: String,
    val entries: List<SuspendTask>?,
)
