/*
 * Plays scripted lines through StandInServer and checks the static lists LoginPD.PD and
 * Handschellenevent.festnahme, the inventories shown and carried, and each player's messages.
 * Every test calls start first to get a fresh server in a temporary folder. The lists and
 * Jailcmd.lg outlive a test, so start clears the lists, and the one test that changes lg restores
 * it.
 */
package de.ralnefen;

import static de.ralnefen.events.Handschellenevent.festnahme;
import static de.ralnefen.events.LoginPD.PD;
import static org.junit.jupiter.api.Assertions.*;

import de.ralnefen.cmds.Jailcmd;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

class ChillPoliceTest {
	@TempDir
	File dir;
	StandInServer server;
	StandInPlayer alice, bob;

	// Loads the plug-in with the bundled config.yml, changed by the settings given; Alice is police, Bob is not.
	void start(String... settings) throws Exception {
		// Static lists keep names from earlier tests unless they are cleared here.
		festnahme.clear();
		PD.clear();
		if (settings.length > 0) {
			List<String> config = Files.readAllLines(Paths.get("src/main/resources/config.yml"));
			for (String setting : settings)
				config.replaceAll(line -> line.startsWith("  " + setting.split(":")[0] + ":") ? "  " + setting : line);
			// With no settings no file is written, so the plug-in finds the folder empty.
			Files.write(new File(dir, "config.yml").toPath(), config);
		}
		server = StandInServer.load(dir);
		server.handle("join Alice world 10 64 12 Chill.Police");
		server.handle("join Bob world 11 64 13");
		alice = server.players.get("Alice");
		bob = server.players.get("Bob");
	}

	// Alice goes on duty and takes the kit into slots 0 to 6.
	void onDuty() {
		server.handle("Alice rightclick CHEST 10 64 10");
		// Alice's carried slots start empty, so each kit item lands in the slot that matches its
		// chest slot: key 4, handcuffs 5, nightstick 6.
		for (int slot = 0; slot < 7; slot++)
			server.handle("Alice click " + slot);
	}

	static String last(StandInPlayer p) {
		// Throws IndexOutOfBoundsException when the player has no messages.
		return p.messages.get(p.messages.size() - 1);
	}

	@Test
	void enablingWritesTheConfig() throws Exception {
		start();
		assertTrue(new File(dir, "config.yml").exists());
	}

	@Test
	void goingOnDutyGivesTheKitThenTheQuitDialog() throws Exception {
		start();
		server.handle("Alice rightclick CHEST 10 64 10");
		assertEquals("0 LEATHER_HELMET \"§bPolice Helmet\", 1 LEATHER_CHESTPLATE \"§bPolice Chestplate\", 2 LEATHER_LEGGINGS \"§bPolice Leggings\", "
				+ "3 LEATHER_BOOTS \"§bPolice Boots\", 4 TRIPWIRE_HOOK \"§eKey\", 5 STRING \"§7Handcuffs\", 6 STICK \"§8Nightstick\"", alice.open.toString());
		assertEquals(Arrays.asList("Alice"), PD);
		assertEquals(Arrays.asList("§aYou are on duty now."), alice.messages);
		// A second right-click while on duty offers yes and no instead of the kit.
		server.handle("Alice rightclick CHEST 10 64 10");
		assertEquals("12 GREEN_WOOL \"§aYes\", 14 RED_WOOL \"§cNo\"", alice.open.toString());
	}

	@Test
	void goingOffDutyTakesThePoliceItemsOnYesAndNoOnlyCloses() throws Exception {
		start();
		onDuty();
		// Scatters the kit: the helmet is worn in slot 39, the handcuffs move to 30, and an
		// unnamed stick in 8 must survive going off duty.
		server.handle("Alice wear 0");
		alice.inventory.setItem(30, alice.inventory.getItem(5));
		alice.inventory.clear(5);
		alice.inventory.setItem(8, new ItemStack(Material.STICK));
		server.handle("Alice rightclick CHEST 10 64 10");
		// The cancelled click also keeps the server from moving the wool into Alice's inventory.
		assertTrue(server.handle("Alice click 14").isCancelled());
		assertNull(alice.open);
		assertEquals(Arrays.asList("Alice"), PD);
		server.handle("Alice rightclick CHEST 10 64 10");
		assertTrue(server.handle("Alice click 12").isCancelled());
		assertNull(alice.open);
		assertEquals(Arrays.asList(), PD);
		assertEquals("8 STICK \"\"", alice.inventory.toString());
		assertEquals("§aYou are off duty now.", last(alice));
	}

	@Test
	void handcuffsCuffTheKeyFreesAndTheNightstickKnocksOut() throws Exception {
		// Runs with kochance set to 100, so the nightstick hit below is expected to add all three
		// effects.
		start("kochance: 100");
		onDuty();
		server.handle("Alice hold 5");
		server.handle("Alice hit Bob");
		assertEquals(Arrays.asList("Bob"), festnahme);
		assertEquals("§aYou cuffed Bob.", last(alice));
		assertEquals("§cYou were cuffed by Alice.", last(bob));
		server.handle("Alice hold 4");
		server.handle("Alice hit Bob");
		assertEquals(Arrays.asList(), festnahme);
		assertEquals("§aYou freed Bob.", last(alice));
		assertEquals("§aYou were freed by Alice.", last(bob));
		server.handle("Alice hold 6");
		server.handle("Alice hit Bob");
		assertEquals("[SLOW 625 2, BLINDNESS 625 2, REGENERATION 42 1]", bob.effects.toString());
	}

	@Test
	void aCuffedPlayerCannotMove() throws Exception {
		start();
		festnahme.add("Bob");
		assertTrue(server.handle("Bob move 20 64 20").isCancelled());
		assertFalse(server.handle("Alice move 20 64 20").isCancelled());
	}

	@Test
	void handcuffsAndKeyCannotBePlaced() throws Exception {
		start();
		onDuty();
		for (int slot = 4; slot <= 6; slot++) {
			server.handle("Alice hold " + slot);
			// The key and handcuffs in slots 4 and 5 must be refused; the nightstick in 6 is
			// placed.
			assertEquals(slot != 6, server.handle("Alice place").isCancelled());
		}
	}

	@Test
	void jailSendsACuffedPlayerToJail() throws Exception {
		start();
		festnahme.add("Bob");
		server.handle("Alice /jail Bob");
		assertEquals("world 100.0 64.0 100.0", bob.location.toString());
		assertEquals("§cYou have been jailed.", last(bob));
		assertEquals(Arrays.asList(), festnahme);
	}

	@Test
	void rpdTakesTheSenderOffDuty() throws Exception {
		start();
		server.handle("Alice rightclick CHEST 10 64 10");
		server.handle("Alice /rpd");
		assertEquals(Arrays.asList(), PD);
		assertEquals("§aYou are no longer on duty", last(alice));
	}

	@Test
	void addlistPutsOnlyAdminUserOnTheCuffedList() throws Exception {
		start();
		// AdminUser has neither op nor a permission, yet is the only one added.
		server.handle("join AdminUser world 0 64 0");
		server.handle("AdminUser /addlist");
		server.handle("Alice /addlist");
		assertEquals(Arrays.asList("AdminUser"), festnahme);
	}

	@Test
	void jailRefusesAFreePlayerOneTooFarAwayAndOneInAnotherWorld() throws Exception {
		start();
		server.handle("join Carl world 50 64 50");
		server.handle("join Dora nether 10 64 12");
		festnahme.addAll(Arrays.asList("Carl", "Dora"));
		// Jailcmd.lg is static, so the finally block puts it back for the tests that follow.
		String language = Jailcmd.lg;
		try {
			for (String lg : new String[] {"Eng", "Ger"}) {
				Jailcmd.lg = lg;
				// Bob is free, Carl is cuffed but at 50 64 50, and Dora is cuffed but in the
				// nether: three refusals per language.
				for (String target : new String[] {"Bob", "Carl", "Dora"})
					server.handle("Alice /jail " + target);
			}
		} finally {
			Jailcmd.lg = language;
		}
		// The expected "/jail" lines are what the server sends when the command returns false.
		server.handle("Alice /jail");
		server.handle("Alice /jail Nobody");
		assertEquals(Arrays.asList("§cThe player is not cuffed!", "§cYou are too far away ", "§cYou are not in the same world",
				"§cDer Spieler ist nicht gefesselt!", "§cDu bist zu weit entfernt", "§cDu musst in der selben Welt sein", "/jail", "/jail"), alice.messages);
		assertEquals(Arrays.asList("Carl", "Dora"), festnahme);
	}

	@Test
	void cuffsOnACuffedPlayerKeyOnAFreeOneAndCuffsWithoutPoliceRights() throws Exception {
		start();
		onDuty();
		festnahme.add("Bob");
		server.handle("Alice hold 5");
		server.handle("Alice hit Bob");
		assertEquals("§cThis player is already cuffed.", last(alice));
		festnahme.clear();
		server.handle("Alice hold 4");
		server.handle("Alice hit Bob");
		assertEquals("§cBob is not cuffed.", last(alice));
		// Bob now holds the handcuffs but, without Chill.Police, must not cuff Alice.
		bob.inventory.setItem(0, alice.inventory.getItem(5));
		server.handle("Bob hit Alice");
		assertEquals(Arrays.asList(), festnahme);
	}

	@Test
	void theChestGivesNoKitWithoutPoliceRightsOrToAnotherBlock() throws Exception {
		start();
		server.handle("Bob rightclick CHEST 10 64 10");
		server.handle("Alice rightclick GREEN_WOOL 10 64 10");
		assertNull(bob.open);
		assertNull(alice.open);
		assertEquals(Arrays.asList(), PD);
	}
}
