/*
 * Puts a book item with a title, an author and five pages into a player's inventory on their first
 * login. onPlayerLogin reads a compound from the persisted section of the player's persistent
 * data. Only when the marker key is missing does it build the stack with createGuideBook and hand
 * it over. It then writes the marker back, so later logins skip the gift.
 */
package com.leon.scorched_earth.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "scorched_earth")
public class BeginHandler {

    /**
     * Kept in the persisted part of the player's persistent data, which is carried over on
     * respawn. Only its presence marks the book as given, so the stored value is never read.
     */
    private static final String BOOK_GIVEN_TAG = "scorched_earth:received_guide_book";

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Returns at once when f_46443_ is set on the value from m_9236_(), so the rest runs only
        // when that flag is false.
        if (event.getEntity().m_9236_().f_46443_) return;

        Player player = event.getEntity();
        CompoundTag data = player.getPersistentData().getCompound(Player.PERSISTED_NBT_TAG);

        // Give the guide book only once per player
        if (!data.m_128441_(BOOK_GIVEN_TAG)) {
            ItemStack book = createGuideBook();

            // When m_36054_ returns false for the book, the same stack goes to m_36176_ with false
            // instead.
            if (!player.m_150109_().m_36054_(book)) {
                player.m_36176_(book, false);
            }

            // The marker is written in either branch above, so each player gets one attempt at the
            // book.
            data.m_128379_(BOOK_GIVEN_TAG, true);
            player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, data);
        }
    }

    private static ItemStack createGuideBook() {
        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag tag = book.m_41784_();

        tag.m_128359_("title", "Scorched Earth Guide");
        tag.m_128359_("author", "Ashford");

        ListTag pages = new ListTag();

        // Each page is stored as a string tag holding the Serializer output for a component built
        // from the key guidebook.scorched_earth.pageN; the five calls differ only in N, from 1 to
        // 5.
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(
                Component.m_237115_("guidebook.scorched_earth.page1")
        )));
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(
                Component.m_237115_("guidebook.scorched_earth.page2")
        )));
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(
                Component.m_237115_("guidebook.scorched_earth.page3")
        )));
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(
                Component.m_237115_("guidebook.scorched_earth.page4")
        )));
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(
                Component.m_237115_("guidebook.scorched_earth.page5")
        )));

        tag.m_128365_("pages", pages);
        // The filled tag is attached to the stack before it is returned.
        book.m_41751_(tag);

        return book;
    }
}
