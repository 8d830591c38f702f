// Stand-in for the server's Bukkit 1.8.8 API.
package org.bukkit.event.block;

/**
 * Lacks Bukkit's block and player.
 */
public class SignChangeEvent {
	private final String[] lines;

	public SignChangeEvent(String[] lines) {
		this.lines = lines;
	}

	public String[] getLines() {
		return lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
