package app.base;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import c2.a_2;

public abstract class BaseViewModelFactory implements s0_2.b_2 {
    /**
     * Passes this factory into t0_2.b for the overload that takes extras.
     */
    @Override public q0_2 b(Class modelClass, a_2 extras) {
        return t0_2.b(this, modelClass, extras);
    }
}
