package com.jalnebex.aage.object;

import com.jalnebex.aage.Player;

/**
 * What takes the player back to the level above
 */
public interface UpStairType {
	public void transport(Player player);
}
