// Stand-in part (for the game servers that no registry serves): chat, mail, friends, rankings, teams and achievements.
package standin;

public class Social extends Part {
	Social(World world) {
		super(world);
	}
}
