package com.raldenia.bee.bean;

/**
 * An agent company offered as a suggestion; the dropdown shows toString(), the name.
 */
public class AgentBean {

    private int id;
    private String agentName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    @Override
    public String toString() {
        return agentName;
    }
}
