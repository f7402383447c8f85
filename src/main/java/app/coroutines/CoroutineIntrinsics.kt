// Reaches internal members of the Kotlin standard library and kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import gp.h_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.handleCoroutineExceptionImpl

public fun <R, T> (suspend R.() -> T).createContinuation(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // The continuation is not intercepted: resuming it directly runs on the caller's thread and
    // bypasses the context's dispatcher unless interceptedContinuation is used.
    return createCoroutineUnintercepted(receiver, completion)
}

/**
 * Returns the value of [extension] set on [extendable], or null when it is not set.
 */
public fun <M : h_2.d_2<M>, T> getExtensionOrNull(extendable: h_2.d_2<M>, extension: h_2.f_2<M, T>): T? {
    // Identity comparison: the extension must belong to exactly this message type's default
    // instance.
    if (extension.a !== extendable.getDefaultInstanceForType()) {
        throw IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.")
    }
    val extensions = extendable.t
    val descriptor = extension.d
    if (descriptor.w) {
        throw IllegalArgumentException("hasField() can only be called on non-repeated fields.")
    }
    // Checks presence first so an unset extension yields null rather than a default value.
    return if (extensions.a.get(descriptor) != null) extendable.g(extension) else null
}

internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        // Invoke an exception handler from the context if present, otherwise use EH mechanism
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            // A handler from the context fully takes over, and global handling is skipped.
            return
        }
    } catch (t: Throwable) {
        // Use mechanism of last resort, keeping the original exception when the handler itself failed
        var lastResort = exception
        // A handler that rethrows the same exception passes it on unchanged. Any other failure is
        // wrapped, with the original kept as suppressed.
        if (exception !== t) {
            lastResort = RuntimeException("Exception while trying to handle coroutine exception", t)
            lastResort.addSuppressed(exception)
        }
        handleCoroutineExceptionImpl(context, lastResort)
        return
    }
    handleCoroutineExceptionImpl(context, exception)
}

public fun <T> Continuation<T>.interceptedContinuation(): Continuation<T> =
    intercepted()

/**
 * Ensures that an object reference passed as a parameter to the calling method is not null.
 *
 * @param reference an object reference
 * @param errorMessageTemplate a template for the exception message should the check fail. The message
 *     is formed by replacing the only <code>%s</code> placeholder in the template with
 *     the canonical name of <code>errorMessageArg</code>. The errorMessageTemplate must contain
 *     exactly one <code>%s</code>, otherwise an IllegalArgumentException is thrown.
 * @param errorMessageArg the class whose canonical name is substituted into the message template.
 * @return the non-null reference that was validated
 */
public fun <T> requireNonNull(reference: T?, errorMessageTemplate: String?, errorMessageArg: Any?): T {
    if (reference == null) {
        // The template is checked only on the failure path, so a bad template goes unnoticed while
        // reference is non-null.
        require(errorMessageTemplate!!.contains("%s")) { "errorMessageTemplate has no format specifiers" }
        require(errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) {
            "errorMessageTemplate has more than one format specifier"
        }
        // errorMessageArg must be a Class, otherwise this throws ClassCastException.
        val message: String = errorMessageTemplate.replace("%s", (errorMessageArg as Class<*>).canonicalName)
        throw NullPointerException(message)
    }
    return reference
}

/**
 * Wraps [exception] in the raw failure value held by a [Result].
 */
public fun wrapFailure(exception: Throwable): Any = Result.Failure(exception)

public fun getParameterSetName(securityCategory: Int): String {
    return when (securityCategory) {
        5 -> "qTESLA-p-I"
        6 -> "qTESLA-p-III"
        else -> throw IllegalArgumentException("unknown security category: " + securityCategory)
    }
}

/**
 * Throws the wrapped exception if this is the failure value of a [Result].
 * @suppress
 */
@PublishedApi
internal fun Any?.throwIfFailed() {
    if (this is Result.Failure) throw exception
}
