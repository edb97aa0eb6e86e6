package app.weather.work.state

/**
 * A weather load's state in the page's state handlers: [Success] with its data, [Loading], [Error] with a message
 * (and what data there is), or [Failure] (ResourceObserver gives it the count of failed loads).
 */
sealed class Resource<out T>(val data: T?) {
    class Success<T>(data: T) : Resource<T>(data)
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Error<T>(val message: String, data: T?) : Resource<T>(data)
    class Failure<T>(data: T) : Resource<T>(data)

    val isSuccess: Boolean get() = this is Success
    val isLoading: Boolean get() = this is Loading
    val isFailure: Boolean get() = this is Failure
}
