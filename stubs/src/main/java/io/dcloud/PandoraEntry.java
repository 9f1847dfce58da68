// Stand-in: the app runtime's entry activity, base class of PandoraEntryActivity. That runtime is a
// host program and isn't rebuilt here; this is a plain, empty Activity.
package io.dcloud;

import android.app.Activity;

public class PandoraEntry extends Activity {
}
