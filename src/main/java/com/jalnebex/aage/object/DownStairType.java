package com.jalnebex.aage.object;

import com.jalnebex.aage.Player;

/**
 * What takes the player one level down
 */
public interface DownStairType {
	public void transport(Player player);
}
