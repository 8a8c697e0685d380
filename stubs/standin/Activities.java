// Stand-in part (for the game servers that no registry serves): sign-in, activities, recharge results and notices.
package standin;

public class Activities extends Part {
	Activities(World world) {
		super(world);
	}
}
