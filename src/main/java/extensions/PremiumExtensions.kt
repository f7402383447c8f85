package extensions

import android.app.Activity
import android.content.Context
import app.support.RxSubscribeUtils
import app.ui.ContextUtilsKt
import app.ui.SnackbarUtilsKt
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Opens the url in a browser; onError runs when nothing can open it. */
@Suppress("UNCHECKED_CAST")
fun Context.openUrl(url: String, onError: io.a_2<*>) {
    ContextUtilsKt.openUrl(this, url, onError as io.a_2<xn.r_2>)
}

/** Shows the text in a snackbar without an action. */
fun Activity.showSnackbarWithText(text: String) {
    SnackbarUtilsKt.showSnackbarWithText(this, text, null, null, null, null, 30)
}

/** The amount of a store's formatted price, its last number: "$2.99" gives 2.99 and "2,99 €" gives 2.99; 0.0 when it has none. */
fun parseTrailingDouble(price: String, currencyCode: String): Double {
    val amount = Regex("[0-9]+(?:[.,][0-9]+)?").findAll(price).lastOrNull() ?: return 0.0
    return amount.value.replace(',', '.').toDouble()
}

/** Keeps the subscription in the bag, so that clearing the bag ends it (RxKotlin's addTo, for RxJava 2). */
fun Disposable.addTo(bag: CompositeDisposable): Disposable = RxSubscribeUtils.addTo(this, bag)
