// Stand-in part (for the game servers that no registry serves): sparring, duels, the challenge ranking and the treasure grab.
package standin;

public class Duels extends Part {
	Duels(World world) {
		super(world);
	}
}
