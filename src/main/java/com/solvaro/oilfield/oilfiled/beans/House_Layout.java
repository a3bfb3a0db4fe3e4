package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of dictInstancesByDictCode?dictCode=house_layout as parsed by SecondHandHouseListAdapter,
 * which keeps it and reads nothing from it (the layouts it shows come from BuildingType).
 */
public class House_Layout {
}
