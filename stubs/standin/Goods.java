// Stand-in part (for the game servers that no registry serves): the player's goods, the bag and the
// equipment, with the goods and magic configs.
package standin;

import java.io.IOException;

public class Goods extends Part {
	public short bagCapacity = 40;
	/** Goods config: goods 1 (a pill) and equipment 101 (a sword). */
	public short pillId = 1;
	public short swordId = 101;
	/** Goods uids in the bag, and the sword the actor wears (position 0). */
	public long[] bag = { 2001 };
	public long wornSword = 2002;

	Goods(World world) {
		super(world);
	}

	@Override
	void enter(StandInServer.Session s) throws IOException {
		s.send(4, 7, goodsAttribute(new Msg(), pillId, "Pill", 0).writeCharArray("Restores a little blood."));
		s.send(4, 8, goodsAttribute(new Msg(), swordId, "Sword", 1).writeInt(10).writeInt(5).writeInt(50).writeInt(1)
				.writeShort(0).writeByte(0).writeInt(0).writeByte(0).writeInt(0).writeCharArray("A plain sword."));
		s.send(4, 10, new Msg().writeShort(1).writeCharArray("Fire ball").writeShort(1).writeByte(0).writeByte(1)
				.writeCharArray("Hits one enemy."));
		int now = (int) (System.currentTimeMillis() / 1000);
		s.send(4, 0, new Msg().writeByte(2).writeByte(2).writeLong(bag[0]).writeShort(pillId).writeInt(now).writeByte(1)
				.writeBoolean(false).writeByte(0).writeLong(wornSword).writeShort(swordId).writeInt(now).writeByte(1)
				.writeBoolean(false).writeByte(1).writeByte(0).writeShort(0).writeShort(0).writeShort(0));
		Msg packet = new Msg().writeShort(bagCapacity).writeShort(bagCapacity + 10).writeInt(10).writeShort(bag.length);
		for (long uid : bag) {
			packet.writeLong(uid);
		}
		s.send(6, 0, packet);
		s.send(7, 0, new Msg().writeLong(world.actorUid).writeByte(1).writeLong(wornSword).writeByte(0));
	}

	/** GoodsCnfg.setGoodsAttribute: id, name, class, sub/third class, quality, icon, levels, price, flags, gem. */
	private Msg goodsAttribute(Msg m, short id, String name, int goodsClass) throws IOException {
		return m.writeShort(id).writeCharArray(name).writeByte(goodsClass).writeByte(0).writeByte(0).writeByte(1)
				.writeShort(id).writeByte(1).writeByte(1).writeInt(10).writeByte(0).writeByte(0).writeByte(0).writeByte(0)
				.writeInt(0);
	}
}
