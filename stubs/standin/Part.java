// Stand-in part (for the game servers that no registry serves): a piece of the world that registers
// its answers with the server and sends its things to a player who enters a game server.
package standin;

import java.io.IOException;

abstract class Part {
	final World world;
	final StandInServer server;

	Part(World world) {
		this.world = world;
		this.server = world.server;
	}

	/** Sent on entry before the scene: configs and things. */
	void enter(StandInServer.Session s) throws IOException {
	}

	/** Sent on entry once the scene is set. */
	void entered(StandInServer.Session s) throws IOException {
	}
}
