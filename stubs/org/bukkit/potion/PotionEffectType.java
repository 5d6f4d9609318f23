// Stand-in for the Bukkit API, not the real one.
package org.bukkit.potion;

public abstract class PotionEffectType {
	public static final PotionEffectType SLOW = named("SLOW"), BLINDNESS = named("BLINDNESS"),
			REGENERATION = named("REGENERATION");

	private static PotionEffectType named(String name) {
		return new PotionEffectType() {
			@Override
			public String toString() {
				return name;
			}
		};
	}
}
