// Stand-in part (for the game servers that no registry serves): cultivation and the training hall.
package standin;

public class Training extends Part {
	Training(World world) {
		super(world);
	}
}
