package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.Model.CamItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CamManagerRulesTest {
	private static final String KOWLOON = "\u4e5d\u9f8d";
	private CamManager cm;

	@Before
	public void setUp() throws Exception {
		TestSupport.resetStatics();
		cm = CamManager.getInstance(RuntimeEnvironment.getApplication());
	}

	private void load(String locale) {
		TestSupport.loadCams(RuntimeEnvironment.getApplication(), locale);
	}

	@Test
	public void regionsInFirstSeenOrderAndLookups() {
		load("zh");
		assertEquals(180, cm.getData().size());
		List<String> regs = cm.getRegionArray();
		assertEquals(Arrays.asList("\u9999\u6e2f\u5cf6", KOWLOON, "\u5927\u5dbc\u5c71", "\u6c99\u7530\u53ca\u99ac\u978d\u5c71",
				"\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717", "\u8343\u7063", "\u5c6f\u9580\u53ca\u5929\u6c34\u570d"), regs);
		assertEquals(7, cm.getRegionPos().size());
		for (int i = 0; i < 7; i++)
			assertEquals(regs.get(i), cm.getRegionPos().get("" + i));

		List<CamItem> kowloon = cm.getData(KOWLOON);
		assertEquals("", kowloon.get(0).getKey());
		assertEquals(51, kowloon.size());
		for (CamItem c : kowloon.subList(1, kowloon.size()))
			assertEquals(KOWLOON, c.getChiReg());

		assertEquals(0, cm.getPos("H803F"));
		assertEquals("K107F", cm.getData().get(cm.getPos("K107F")).getKey());
		assertEquals(-1, cm.getPos("NONE"));
	}

	@Test
	public void setResChangesOnlyTheMatchingItem() {
		load("zh");
		cm.setRes("K107F", R.drawable.p1_1);
		for (CamItem c : cm.getData())
			assertEquals(c.getKey(), c.getKey().equals("K107F") ? R.drawable.p1_1 : R.drawable.map_pin_white, c.getRes());
	}

	@Test
	public void reloadReplacesTheListsWholeOnTheMainThread() throws InterruptedException {
		load("en");
		cm.LoadData("zh");
		Thread.sleep(1500);
		assertTrue(cm.isLoading());
		assertEquals("Hong Kong Island", cm.getRegionArray().get(0));
		assertEquals(180, cm.getData().size());
		TestSupport.idleUntil(() -> !cm.isLoading());
		assertEquals("\u9999\u6e2f\u5cf6", cm.getRegionArray().get(0));
		assertEquals(180, cm.getData().size());
		assertEquals(7, cm.getRegionPos().size());
	}

	@Test
	public void englishColumnsAndSlotTables() {
		load("en");
		assertEquals("Hong Kong Island", cm.getRegionArray().get(0));
		assertEquals("Island Eastern Corridor near Quarry Bay Park", cm.getData().get(0).getChiDesc());
		String[] keys = cm.getCamKeyString();
		String[] pages = cm.getCamPage();
		assertEquals(30, keys.length);
		assertEquals(30, pages.length);
		assertEquals("p2_3", keys[15]);
		assertEquals("Page 3 - Position 4", pages[15]);
		assertEquals("p4_5", keys[29]);
		assertEquals("Page 1 - Position 1", pages[0]);
	}
}
