package b.a.a.a;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for an activity-launch helper from a library that cannot be had; CardPagerAdapter calls
 * it under this shortened name. It holds only the members that are called: f gives a builder for
 * an activity, a takes the intent, b and c take options whose meaning no caller shows (kept, not
 * acted on), and d starts the intent from the activity.
 */
public class b_2 {

    public static c_2 f(Activity activity) {
        return new c_2(activity);
    }

    public static class c_2 {
        private final Activity activity;
        private Intent intent;
        private boolean optionB;
        private boolean optionC;

        c_2(Activity activity) {
            this.activity = activity;
        }

        public void a(Intent intent) {
            this.intent = intent;
        }

        public void b(boolean option) {
            optionB = option;
        }

        public void c(boolean option) {
            optionC = option;
        }

        public void d() {
            activity.startActivity(intent);
        }
    }
}
