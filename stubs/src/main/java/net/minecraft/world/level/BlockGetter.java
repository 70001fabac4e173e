// Stand-in for Minecraft's BlockGetter: reads blocks by position, and follows rays through them.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);

    /** Follows the ray block by block to the first non-air block (position, entered face, hit point), or misses. */
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 a = ctx.getFrom(), b = ctx.getTo();
        double dx = b.f_82479_ - a.f_82479_, dy = b.f_82480_ - a.f_82480_, dz = b.f_82481_ - a.f_82481_;
        int x = Mth.floor(a.f_82479_), y = Mth.floor(a.f_82480_), z = Mth.floor(a.f_82481_);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double ddx = sx == 0 ? Double.MAX_VALUE : 1 / Math.abs(dx), ddy = sy == 0 ? Double.MAX_VALUE : 1 / Math.abs(dy), ddz = sz == 0 ? Double.MAX_VALUE : 1 / Math.abs(dz);
        double tx = sx == 0 ? Double.MAX_VALUE : ddx * (sx > 0 ? x + 1 - a.f_82479_ : a.f_82479_ - x);
        double ty = sy == 0 ? Double.MAX_VALUE : ddy * (sy > 0 ? y + 1 - a.f_82480_ : a.f_82480_ - y);
        double tz = sz == 0 ? Double.MAX_VALUE : ddz * (sz > 0 ? z + 1 - a.f_82481_ : a.f_82481_ - z);
        double t = 0;
        Direction face = Direction.getNearest(-dx, -dy, -dz);
        while (t <= 1) {
            BlockPos pos = new BlockPos(x, y, z);
            // Any non-air block is hit as a full cube and the context's block and fluid modes are
            // unused; Minecraft clips against the shape each mode selects, fluids included.
            if (!m_8055_(pos).m_60795_()) return new BlockHitResult(new Vec3(a.f_82479_ + dx * t, a.f_82480_ + dy * t, a.f_82481_ + dz * t), face, pos, false);
            if (tx <= ty && tx <= tz) { t = tx; tx += ddx; x += sx; face = sx > 0 ? Direction.WEST : Direction.EAST; }
            else if (ty <= tz) { t = ty; ty += ddy; y += sy; face = sy > 0 ? Direction.DOWN : Direction.UP; }
            else { t = tz; tz += ddz; z += sz; face = sz > 0 ? Direction.NORTH : Direction.SOUTH; }
        }
        return BlockHitResult.miss(b, Direction.getNearest(dx, dy, dz), BlockPos.m_274446_(b));
    }
}
