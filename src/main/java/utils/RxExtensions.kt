package utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Keeps the subscription in the bag, so that clearing the bag ends it. */
fun Disposable.addTo(bag: CompositeDisposable): Disposable = apply { bag.add(this) }

/** The name with the suffix added, as the file was written (sharePhoto writes "$name.jpg"). */
fun appendSuffix(name: String, suffix: String): String = name + suffix
