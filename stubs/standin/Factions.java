// Stand-in part (for the game servers that no registry serves): the factions, their members, shop, skills, dungeons and wars.
package standin;

import java.io.IOException;

public class Factions extends Part {
	Factions(World world) {
		super(world);
	}

	@Override
	void enter(StandInServer.Session s) throws IOException {
		s.send(4, 16, new Msg().writeShort(1).writeCharArray("Guard").writeShort(1).writeByte(1).writeByte(1).writeInt(100)
				.writeInt(100).writeCharArray("Raises defence."));
	}
}
