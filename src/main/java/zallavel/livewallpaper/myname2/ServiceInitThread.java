/*
 * Thread whose run passes the service's static screenWidth and screenHeight to updateBitmaps.
 */
package zallavel.livewallpaper.myname2;

class ServiceInitThread extends Thread {

    final ZallaVelService service;

    ServiceInitThread(ZallaVelService s) {
        this.service = s;
    }

    public void run() {
        service.updateBitmaps(ZallaVelService.screenWidth, ZallaVelService.screenHeight);
    }
}
