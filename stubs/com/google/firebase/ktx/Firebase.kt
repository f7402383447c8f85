package com.google.firebase.ktx

/** Stand-in for the Kotlin entry point of Firebase (not served); the extension properties of the other stand-ins hang on it. */
object Firebase
