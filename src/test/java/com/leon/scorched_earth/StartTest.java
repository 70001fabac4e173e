package com.leon.scorched_earth;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraftforge.registries.ForgeRegistries;

class StartTest {
    @Test
    void loadsAndRegistersEverything() {
        assertNotNull(TestGame.SERVER);
        assertEquals(43, ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals("scorched_earth")).count());
    }
}
