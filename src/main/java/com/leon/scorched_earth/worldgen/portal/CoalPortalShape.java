/*
 * Detects a rectangular frame of FRAME blocks in a vertical plane along a given axis, and can fill
 * its interior with coal portal blocks. The constructor does all of the measuring. It walks down
 * and then left from the start position to find the bottom-left interior cell, then measures the
 * width along rightDir, then the height. It leaves bottomLeft, width and height as the result, and
 * counts the existing portal blocks as a side effect of the height scan. Callers check isValid
 * before calling createPortalBlocks, and isComplete reports whether the interior is already full
 * of portal blocks.
 */
package com.leon.scorched_earth.worldgen.portal;

import com.leon.scorched_earth.block.ModBlocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CoalPortalShape {
	private static final int MIN_WIDTH = 2;
	private static final int MAX_WIDTH = 21;
	private static final int MIN_HEIGHT = 3;
	private static final int MAX_HEIGHT = 21;
	private static final BlockBehaviour.StatePredicate FRAME = (state, level, pos) -> {
		return state.m_60713_(Blocks.f_50353_);
	};
	private final LevelAccessor level;
	private final Direction.Axis axis;
	private final Direction rightDir;
	private int numPortalBlocks;
	@Nullable
	private BlockPos bottomLeft;
	private int height;
	private int width;

	public CoalPortalShape(LevelAccessor level, BlockPos startPos, Direction.Axis axis) {
		this.level = level;
		this.axis = axis;
		// For axis X the interior runs toward WEST and for Z toward SOUTH; "left" is always the
		// opposite of rightDir.
		this.rightDir = axis == Direction.Axis.X ? Direction.WEST : Direction.SOUTH;
		this.bottomLeft = this.calculateBottomLeft(startPos);
		// When no frame is found to the left, the shape falls back to a 1 by 1 at startPos, which
		// fails isValid because width 1 is below MIN_WIDTH.
		if (this.bottomLeft == null) {
			this.bottomLeft = startPos;
			this.width = 1;
			this.height = 1;
		} else {
			this.width = this.calculateWidth();
			// Height is only measured for an in-range width; otherwise it stays 0 and isValid
			// fails.
			if (this.width > 0) {
				this.height = this.calculateHeight();
			}
		}
	}

	@Nullable
	private BlockPos calculateBottomLeft(BlockPos pos) {
		// Descends at most 21 blocks and never below the level's lowest y, stopping above the
		// first non-empty block, so pos ends on the bottom interior row.
		int minY = Math.max(this.level.m_141937_(), pos.m_123342_() - 21);
		// 向下移动直到找到障碍物
		for (; pos.m_123342_() > minY && isEmpty(this.level.m_8055_(pos.m_7495_())); pos = pos.m_7495_()) {
		}
		// 向左（rightDir 的反方向）移动直到找到框架
		Direction leftDir = this.rightDir.m_122424_();
		// The distance includes the step onto the frame block, so subtracting 1 gives the leftmost
		// interior cell. For example, a frame 3 cells to the left returns 3, giving offset 2. A
		// result of 0 (no frame found) gives -1 and therefore null.
		int leftOffset = getDistanceUntilEdgeAboveFrame(pos, leftDir) - 1;
		return leftOffset < 0 ? null : pos.m_5484_(leftDir, leftOffset);
	}

	private int calculateWidth() {
		int width = getDistanceUntilEdgeAboveFrame(this.bottomLeft, this.rightDir);
		// A width outside 2..21 becomes 0, which the constructor and isValid treat as no shape.
		return width >= MIN_WIDTH && width <= MAX_WIDTH ? width : 0;
	}

	/**
	 * Checks cells i = 0..21 from startPos. Every empty cell must have a frame block beneath it.
	 * The first non-empty cell ends the walk, and its distance is returned only if that cell is a
	 * frame block; every other stop returns 0.
	 */
	private int getDistanceUntilEdgeAboveFrame(BlockPos startPos, Direction direction) {
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
		for (int i = 0; i <= MAX_WIDTH; ++i) {
			mutablePos.m_122190_(startPos).m_122175_(direction, i);
			BlockState state = this.level.m_8055_(mutablePos);
			if (!isEmpty(state)) {
				if (FRAME.m_61035_(state, this.level, mutablePos))
					return i;
				break;
			}
			BlockPos belowPos = mutablePos.m_7495_();
			if (!FRAME.m_61035_(this.level.m_8055_(belowPos), this.level, belowPos))
				break;
		}
		return 0;
	}

	private int calculateHeight() {
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
		// Both helpers reset mutablePos from bottomLeft before each read, so sharing one mutable
		// position carries no state between them.
		int height = getDistanceUntilTop(mutablePos);
		return height >= MIN_HEIGHT && height <= MAX_HEIGHT && hasTopFrame(mutablePos, height) ? height : 0;
	}

	private boolean hasTopFrame(BlockPos.MutableBlockPos mutablePos, int height) {
		for (int i = 0; i < this.width; ++i) {
			// Tests the row exactly height above bottomLeft, the row on which the interior scan
			// stopped, across the full interior width.
			mutablePos.m_122190_(this.bottomLeft).m_122175_(Direction.UP, height).m_122175_(this.rightDir, i);
			if (!FRAME.m_61035_(this.level.m_8055_(mutablePos), this.level, mutablePos))
				return false;
		}
		return true;
	}

	private int getDistanceUntilTop(BlockPos.MutableBlockPos mutablePos) {
		// Reset here because isComplete compares this count with width*height from the latest
		// scan.
		this.numPortalBlocks = 0;
		// Each row needs frame blocks at column -1 and column width, with only empty cells between
		// them; the first row that fails gives the height. For example, 3 open rows under a frame
		// lid stop at h=3 at either the corner or the interior check, returning 3.
		for (int h = 0; h < MAX_HEIGHT; ++h) {
			mutablePos.m_122190_(this.bottomLeft).m_122175_(Direction.UP, h).m_122175_(this.rightDir, -1);
			if (!FRAME.m_61035_(this.level.m_8055_(mutablePos), this.level, mutablePos))
				return h;
			mutablePos.m_122190_(this.bottomLeft).m_122175_(Direction.UP, h).m_122175_(this.rightDir, this.width);
			if (!FRAME.m_61035_(this.level.m_8055_(mutablePos), this.level, mutablePos))
				return h;
			for (int w = 0; w < this.width; ++w) {
				mutablePos.m_122190_(this.bottomLeft).m_122175_(Direction.UP, h).m_122175_(this.rightDir, w);
				BlockState state = this.level.m_8055_(mutablePos);
				if (!isEmpty(state))
					return h;
				// Portal blocks count as empty, so an already lit interior is still measured, and
				// counting them here lets isComplete detect a full portal.
				if (state.m_60713_(ModBlocks.COAL_PORTAL_BLOCK.get()))
					++this.numPortalBlocks;
			}
		}
		// Twenty-one open rows end here; calculateHeight still demands a frame row at that height.
		return MAX_HEIGHT;
	}

	/**
	 * A cell counts as empty if it passes the m_60795_ check, carries the tagged block set, or
	 * already is a coal portal block.
	 */
	private static boolean isEmpty(BlockState state) {
		return state.m_60795_() || state.m_204336_(BlockTags.f_13076_)
			|| state.m_60713_(ModBlocks.COAL_PORTAL_BLOCK.get());
	}

	public boolean isValid() {
		return this.bottomLeft != null && this.width >= MIN_WIDTH && this.width <= MAX_WIDTH
			&& this.height >= MIN_HEIGHT && this.height <= MAX_HEIGHT;
	}

	public boolean isComplete() {
		// For example, a 2-wide, 3-high interior is complete only if all 6 cells held coal portal
		// blocks during the height scan.
		return this.isValid() && this.numPortalBlocks == this.width * this.height;
	}

	public void createPortalBlocks() {
		BlockState portalState = ModBlocks.COAL_PORTAL_BLOCK.get().m_49966_()
		                                                     .m_61124_(NetherPortalBlock.f_54904_, this.axis);
		// Fills the box from bottomLeft to the cell height-1 up and width-1 along rightDir,
		// passing flag 18 to every set. It does not check validity itself, so callers test isValid
		// first.
		BlockPos.m_121940_(this.bottomLeft, this.bottomLeft.m_5484_(Direction.UP, this.height - 1)
		                                                   .m_5484_(this.rightDir, this.width - 1))
		        .forEach(pos -> this.level.m_7731_(pos, portalState, 18));
	}

	public BlockPos getBottomLeft() {
		return this.bottomLeft;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	public Direction.Axis getAxis() {
		return this.axis;
	}
}
