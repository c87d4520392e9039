/*
 * Keeps a process-wide table of named conditions, each a list of events that can be flagged.
 * Callers register a condition under a key with addEvents or addCondition, other code flags events
 * by name with fireEvent, and the owner later polls isConditionMet and clears the flags with
 * resetCondition. A fire only flags events already registered, so registration must come first.
 * Example: addEvents("teamPage", "refreshTeamName", "refreshTeamLogo"), then
 * fireEvent("refreshTeamLogo"), makes isConditionMet("teamPage") true until
 * resetCondition("teamPage").
 */
package com.velbetix.openplayer.refresh;

import com.velbetix.foundationmoudle.utils.LogUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public class RefreshManager
{

    /**
     * Static, so registrations outlive any one screen until they are removed or cleared.
     */
    private static Hashtable<String, Condition> conditions = new Hashtable<>();

    /**
     * With no event names the condition can never be met; the new condition is dropped if eventKey
     * is already taken.
     */
    public static void addEvents(String eventKey, String... events)
    {
        Condition condition = new Condition();
        for (String s : events)
        {
            condition.events.add(new Event(s));
        }

        addCondition(eventKey, condition);
    }

    /**
     * A duplicate key keeps the first condition and only logs, so call removeCondition first to
     * replace it.
     */
    public static void addCondition(String eventKey, Condition condition)
    {
        if (conditions.containsKey(eventKey))
        {
            LogUtil.debug("Has same key! Key:" + eventKey);
        }
        else
        {
            conditions.put(eventKey, condition);
        }
    }

    public static void removeCondition(String eventKey)
    {
        conditions.remove(eventKey);
    }

    public static void clearConditions()
    {
        conditions.clear();
    }

    /**
     * An unknown key gives false, the same as a condition with nothing flagged.
     */
    public static boolean isConditionMet(String eventKey)
    {
        Condition condition = conditions.get(eventKey);
        if (condition != null)
        {
            return condition.isMet();
        }

        return false;
    }

    public static void resetCondition(String eventKey)
    {
        Condition condition = conditions.get(eventKey);
        if (condition != null)
        {
            condition.resetAll();
        }
    }


    /**
     * One event name can flag events in several conditions at once; event must not be null, since
     * equals is called on it.
     */
    public static void fireEvent(String event)
    {
        Condition condition;
        Event e;
        for (Object key : conditions.keySet())
        {
            condition = conditions.get(key.toString());
            for (int i = 0; i < condition.events.size(); i++)
            {
                e = condition.events.get(i);
                if (e != null && event.equals(e.eventKey))
                {
                    e.trigger();
                }
            }
        }
    }

    public static class Condition
    {
        public ArrayList<Event> events = new ArrayList<>();

        /**
         * Met as soon as any one event is flagged, not all of them; an empty list gives false.
         */
        public boolean isMet()
        {
            boolean met = false;

            for (Event event : events)
            {
                if (event.isTriggered())
                {
                    met = true;

                    break;
                }
            }

            return met;
        }

        public void resetAll()
        {
            for (Event event : events)
            {
                event.reset();
            }
        }
    }

    static class Event
    {
        public String eventKey;
        public boolean triggered = false;

        public Event(String event)
        {
            this.eventKey = event;
        }

        public void trigger()
        {
            this.triggered = true;
        }

        public boolean isTriggered()
        {
            return this.triggered;
        }

        public void reset()
        {
            this.triggered = false;
        }
    }
}
