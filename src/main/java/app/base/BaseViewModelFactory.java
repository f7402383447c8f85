/*
 * Base factory whose extras-taking create hands this factory, the requested class and the extras
 * to t0_2.b.
 */
package app.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.t0_2;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class BaseViewModelFactory implements ViewModelProvider.Factory {
    @Override public ViewModel create(Class modelClass, CreationExtras extras) {
        return t0_2.b(this, modelClass, extras);
    }
}
