// Stand-in part (for the game servers that no registry serves): the world's maps, portals, monsters, dungeons, battles, god swords and the talisman world.
package standin;

public class Maps extends Part {
	Maps(World world) {
		super(world);
	}
}
