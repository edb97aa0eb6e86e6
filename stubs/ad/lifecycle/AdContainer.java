// Stand-in for the vimedia ad SDK's ad container: where the SDK puts an ad's view, and the activity it shows in.
package ad.lifecycle;

import android.app.Activity;
import android.view.View;

public interface AdContainer {
    void addADView(View view, String tag);

    Activity getActivity();
}
