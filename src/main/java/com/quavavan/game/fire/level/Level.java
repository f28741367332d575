/*
 * Holder for a parsed level with three raw lists: segments, spawns and cannon events. Each list is
 * filled by its add method, and each getter returns the field itself, so callers can change the
 * list in place.
 */
package com.quavavan.game.fire.level;

import java.util.ArrayList;

public class Level {
	
	// List of segments
	private ArrayList segments = new ArrayList();
	
	private ArrayList spawns = new ArrayList();
	
	private ArrayList events = new ArrayList();


	public ArrayList getSegments() {
		return segments;
	}
	
	public void addSpawn(Spawn spawn) {
		spawns.add(spawn);
	}
	
	public void addSegment(Segment segment) {
		segments.add(segment);
	}
	
	public void addEvent(CannonEvent e) {
		events.add(e);
	}

	public ArrayList getSpawns() {
		return spawns;
	}

	public ArrayList getEvents() {
		return events;
	}


}
