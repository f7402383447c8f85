package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' common base (login, buy premium, mandatory update): an AppCompatActivity, so that each screen has
 * fragments, view models, activity-result launchers and the back dispatcher.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
