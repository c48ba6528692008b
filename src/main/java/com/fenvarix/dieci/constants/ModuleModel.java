/*
 * Plain bean for one app module, its numeric id and name, with getters and setters and no checks;
 * Globals keeps lists of these.
 */
package com.fenvarix.dieci.constants;

public class ModuleModel {
    private int module_id;
    private String module_name;

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }
}
