/*
 * Robolectric tests for two helpers: the loader view-model factory, and finding a NavController
 * from an activity by view id.
 */
package androidx.loader.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;
import androidx.navigation.ActivityNavExtKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryAndNavigationTest {

    @Test
    public void factoryAnswersItsModel() {
        ViewModel model = new LoaderViewModelFactory().create(ViewModel.class);
        // Asking for the base ViewModel class still yields the LoaderModel.LoaderViewModel
        // subtype.
        assertTrue(model instanceof LoaderModel.LoaderViewModel);
    }

    @Test
    public void findNavControllerFindsTheNavHostsController() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        // Any id works, as long as the same value is passed to findNavController below.
        host.setId(42);
        activity.setContentView(host);
        NavController controller = new NavController(activity);
        Navigation.setViewNavController(host, controller);
        // assertSame means the lookup must return the very controller attached to the host, not a
        // new one.
        assertSame(controller, ActivityNavExtKt.findNavController(activity, 42));
    }
}
