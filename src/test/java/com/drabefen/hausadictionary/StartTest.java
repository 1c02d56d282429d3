/*
 * Launches SelectOne the way a phone's launcher does and checks its three buttons. The other test
 * classes also use launch to reach every screen. The favourite lists are static, so they keep
 * entries between tests in the same run and are emptied before each test. The Favorites check
 * relies on that empty state.
 */
package com.drabefen.hausadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as a phone's launcher does: the MAIN/LAUNCHER intent that the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void emptyFavourites() {
		// favWord and favMean are static parallel lists, so both are emptied together to keep
		// their positions in step.
		FavArrayList.favWord.clear();
		FavArrayList.favMean.clear();
	}

	/** Resolves the launcher intent through the package manager and opens that activity. */
	static SelectOne launch() throws Exception {
		// setPackage limits the query to this app's own activities.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// get(0) takes the first match and throws if the manifest declares no launcher activity.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0);
		// Naming the resolved class makes the intent explicit, as the launcher's intent is when
		// SelectOne receives it.
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		ActivityController<SelectOne> controller = Robolectric.buildActivity(SelectOne.class, launcher);
		return controller.setup().get();
	}

	@Test
	public void launcherOpensSelectOneWithItsThreeButtons() throws Exception {
		SelectOne home = launch();
		WordScreensTest.assertBanner(home, R.id.selectOne);

		home.btnHausaToEnglish.performClick();
		// The Hausa button sets the static flag hausaToEnglish; the English button clears it again
		// below.
		assertTrue(SelectOne.hausaToEnglish);
		assertEquals(MainActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		home.btnEnglishToHausa.performClick();
		assertEquals(false, SelectOne.hausaToEnglish);
		assertEquals(MianActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		home.btnFavorites.performClick();
		// With no favourites saved, the button only shows this toast and starts no activity.
		assertEquals("Favorite list Empty", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
