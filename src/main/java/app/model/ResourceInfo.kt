/*
 * Describes one resource with a nullable title and package name, a Long version code, an icon URL
 * and a description.
 */
package app.model

data class ResourceInfo(
    val title: String?,
    val packageName: String?,
    val versionCode: Long,
    val iconUrl: String,
    val description: String,
)
